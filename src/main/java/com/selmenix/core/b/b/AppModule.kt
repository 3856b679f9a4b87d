/*
 * Dagger module whose companion provides application-wide objects taken from the Application. The
 * application context comes first, and Resources, PackageManager, a private SharedPreferences
 * file, a SessionStore and the AccountManager are each built from it. With @Singleton, each is
 * created once per component that includes this module, and the graph must bind an Application for
 * any of them to resolve.
 */
package com.selmenix.core.b.b

import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import com.selmenix.core.storage.SessionStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {
    companion object {
        @Provides @Singleton @JvmStatic
        fun provideContext(application: Application): Context {
            return application.applicationContext
        }

        @Provides @Singleton @JvmStatic
        fun provideResources(context: Context): Resources {
            return context.resources
        }

        @Provides @Singleton @JvmStatic
        internal fun providePackageManager(context: Context): PackageManager {
            return context.packageManager
        }

        @Provides @Singleton @JvmStatic
        internal fun providePreferences(context: Context): SharedPreferences {
            // The file name "appdata" and private mode fix which preferences file is shared; a
            // different name would start from an empty file.
            return context.getSharedPreferences("appdata", Context.MODE_PRIVATE)
        }

        @Provides @Singleton @JvmStatic
        fun provideSessionStore(context: Context): SessionStore {
            // The store name "SessionStore" is passed as given; changing it would give a different
            // name to SessionStore.create.
            return SessionStore.create(context, "SessionStore")
        }

        @Provides @Singleton @JvmStatic
        internal fun provideAccountManager(context: Context): AccountManager {
            return AccountManager.get(context)
        }
    }
}
