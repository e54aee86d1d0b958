package vn.com.rennelor.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import vn.com.rennelor.BuildConfig;
import vn.com.rennelor.data.source.Local;
import vn.com.rennelor.data.source.Remote;
import vn.com.rennelor.data.source.Repository;
import vn.com.rennelor.data.source.RepositoryImpl;
import vn.com.rennelor.data.source.local.LocalImpl;
import vn.com.rennelor.data.source.local.SharedPrefersManager;
import vn.com.rennelor.data.source.remote.ApiService;
import vn.com.rennelor.data.source.remote.RemoteImpl;
import vn.com.rennelor.data.source.remote.SNSApiService;

/**
 * App-wide bindings. The server address is BuildConfig.BASE_URL unless the system property
 * rennelor.baseUrl names another one (runs and tests point it at this machine).
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
  public static final String BASE_URL_PROPERTY = "rennelor.baseUrl";

  private AppModule() {
  }

  @Provides
  @Singleton
  static Json provideJson() {
    return JsonKt.Json(Json.Default, builder -> {
      builder.setIgnoreUnknownKeys(true);
      builder.setCoerceInputValues(true);
      builder.setEncodeDefaults(true);
      return Unit.INSTANCE;
    });
  }

  @Provides
  @Singleton
  static DataStore<Preferences> provideDataStore(@ApplicationContext Context context) {
    return DataStoreExtKt.getDataStore(context);
  }

  @Provides
  @Singleton
  static SharedPreferences provideSharedPreferences(@ApplicationContext Context context) {
    return context.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE);
  }

  @Provides
  @Singleton
  static SharedPrefersManager provideSharedPrefersManager(SharedPreferences preferences) {
    return new SharedPrefersManager(preferences);
  }

  @Provides
  @Singleton
  static OkHttpClient provideOkHttpClient(SharedPrefersManager sharedPrefersManager) {
    return new OkHttpClient.Builder()
        .addInterceptor(chain -> {
          String token = sharedPrefersManager.getAuthorization();
          Request request = chain.request();
          if (token != null) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
          }
          return chain.proceed(request);
        })
        .build();
  }

  private static Retrofit retrofit(OkHttpClient client, Json json) {
    return new Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL))
        .client(client)
        .addConverterFactory(
            KotlinSerializationConverterFactory.create(json, MediaType.get("application/json")))
        .build();
  }

  @Provides
  @Singleton
  static ApiService provideApiService(OkHttpClient client, Json json) {
    return retrofit(client, json).create(ApiService.class);
  }

  /** The tree names no separate address for this service, so it shares the API's. */
  @Provides
  @Singleton
  static SNSApiService provideSNSApiService(OkHttpClient client, Json json) {
    return retrofit(client, json).create(SNSApiService.class);
  }

  @Provides
  @Singleton
  static Remote provideRemote(ApiService apiService, SNSApiService snsApiService, Json json,
      @ApplicationContext Context context) {
    return new RemoteImpl(apiService, snsApiService, json, context);
  }

  @Provides
  @Singleton
  static Local provideLocal(DataStore<Preferences> dataStore, Json json) {
    return new LocalImpl(dataStore, json);
  }

  @Provides
  @Singleton
  static Repository provideRepository(Remote remote, Local local) {
    return new RepositoryImpl(remote, local);
  }
}
