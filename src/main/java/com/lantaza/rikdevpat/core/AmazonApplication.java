/*
 * Sets up process-wide services when the application starts: it builds the dependency-injection
 * component and keeps it in a static field, then configures the image loader with two threads, the
 * default font attribute and the default Realm database. Other classes fetch the component through
 * getComponent, so they get null if they ask before onCreate has run.
 */
package com.lantaza.rikdevpat.core;

import android.app.Application;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.di.AppComponent;
import com.lantaza.rikdevpat.core.di.DaggerAppComponent;
import com.lantaza.rikdevpat.core.di.AppModule;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AmazonApplication extends Application {

    private static AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = createComponent();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(2)
                .build();

        ImageLoader.getInstance().init(config);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build());

        Realm.init(this);
        // Realm.init must run before this builder; deleteRealmIfMigrationNeeded makes Realm delete
        // the stored database instead of requiring a migration when the model schema changes, so
        // saved records are lost then.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfig);
    }

    protected AppComponent createComponent() {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public static synchronized AppComponent getComponent() {
        return component;
    }
}
