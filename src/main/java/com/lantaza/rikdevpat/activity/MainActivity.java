package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.activity.fragments.AccountFragment;
import com.lantaza.rikdevpat.activity.fragments.BaseFragment;
import com.lantaza.rikdevpat.activity.fragments.GetCoinsFragment;
import com.lantaza.rikdevpat.activity.fragments.RewardsFragment;
import com.lantaza.rikdevpat.core.notification.NotificationReceiver;
import com.lantaza.rikdevpat.core.view.CustomViewPager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

public class MainActivity extends RewardActivity {
	private TabLayout tabLayout;
	/**
	 * Adapter for tab-strip. Appropriate fragment is created according to
	 * current position.
	 */
	private class TabPagerAdapter extends FragmentPagerAdapter {
		/** Count of tabs */
		public final int pageCount = 3;
		/** Array for tab names */
		private final int[] tabTitles = new int[] { R.string.title_rewards,
				R.string.title_get_coins, R.string.account };

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return pageCount;
		}

		@Override
		public Fragment getItem(int position) {
			BaseFragment fragment = null;
			switch (position) {
			case 0:
				fragment = new RewardsFragment();
				break;
			case 1:
				fragment = new GetCoinsFragment();
				break;
			case 2:
				fragment = new AccountFragment();
				break;
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return getString(tabTitles[position]);
		}

		public View createTabView(int position) {
			View v = LayoutInflater.from(MainActivity.this).inflate(
					R.layout.item_tab, null);
			TextView tab = v.findViewById(R.id.text_tab_name);
			tab.setText(tabTitles[position]);
			return v;
		}
	}

	/**
	 * Selects the tab at the given position.
	 *
	 * @param position
	 *            Position of the tab to select
	 */
	private void selectTab(int position) {
		tabLayout.getTabAt(position).select();
	}

	/**
	 * Callback which will be triggered on 'Get more coins' dialog confirming
	 */
	void onGetMoreCoinsConfirmed(DialogInterface dialog, int which) {
		// Opens the 'get coins' tab
		selectTab(1);
	}

	/**
	 * Opens the 'get coins' tab.
	 */
	@Override
	@OnClick(R.id.toolbar_button_get_free_coins)
	protected void getFreeCoins(View view) {
		selectTab(1);
	}

	@Override
	public void onBackPressed() {
		alertDialogs.postQuitDialog(this);
	}

	/**
	 * Initializes all fragments for Main Activity screen.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
		CustomViewPager viewPager = findViewById(R.id.view_pager);

		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
		if (viewPager != null) {
			viewPager.setPagingEnabled(false);
			viewPager.setAdapter(adapter);
		}

		tabLayout = findViewById(R.id.tab_layout);
		if (tabLayout != null) {
			tabLayout.setupWithViewPager(viewPager);
			for (int i = 0; i < tabLayout.getTabCount(); i++) {
				TabLayout.Tab tab = tabLayout.getTabAt(i);
				if (tab != null) {
					tab.setCustomView(adapter.createTabView(i));
				}
			}

			// Select first tab
			tabLayout.getTabAt(0).getCustomView().setSelected(true);

			// User came from a notification (paid once, not again when the screen is recreated)
			if (savedInstanceState == null && getIntent().getBooleanExtra("notification", false)) {
				rewardHelper.addCoins(this, 10);
			}
		}

		// Assign user id if was not created already
		if (appPreferences.getReferralCode() == null)
			appPreferences.setReferralCode(UUID.randomUUID().toString().toUpperCase()
					.replaceAll("-", "").substring(7, 16));

		// Schedules notifications on first application run
		if (!appPreferences.isFirstRunDone()) {
			NotificationReceiver.schedule(this);
			appPreferences.setFirstRunDone();
		}

		// Once per day the user gets a welcome gift
		long currentDay = Long.valueOf(new SimpleDateFormat("yyyyMMdd")
				.format(Calendar.getInstance().getTime()));
		if (currentDay > appPreferences.getLastWelcomeDay()) {
			rewardHelper.addCoins(this, 20);
			appPreferences.setLastWelcomeDay(currentDay);
			// Show up a 'today gift earned'. More coins asking dialog
			alertDialogs.postMessageDialog(this,
					getString(R.string.alert_welcome_gift_title),
					getString(R.string.alert_gift_content),
                    R.string.button_get_more,
					this::onGetMoreCoinsConfirmed);
		}

		// Opens the 'get coins' tab when requested by the intent
		if (getIntent().getBooleanExtra("open_earn", false))
			selectTab(1);
	}
}
