/*
 * Builds the Retrofit service used for vehicle lookups: an OkHttp client with logging, timeouts
 * and the key/token interceptor, a lenient Gson converter and a base URL. The URL comes from the
 * vehicle.api.url system property when set, otherwise from AES decryption of the stored Base64
 * field. All work happens in the constructor; afterwards service and retrofit are ready, and a
 * missing or malformed URL makes construction throw.
 */
package app.vehicle;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import android.util.Base64;

import app.util.TextHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class VehicleApiClient {
    /**
     * Set at the end of the constructor; callers issue lookups through this.
     */
    public VehicleApi service;
    public Retrofit retrofit;
    public String encryptBaseUrl ="rDgl1OVbz/Azf6UGRG8oQkxfGlrCHzv2dJYmlFNQae/mZda7CzxZjM5hdKQlytCb";


    public VehicleApiClient(String userToken, String str) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Owner details travel in the bodies, so nothing of a lookup is written to the log.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        httpLoggingInterceptor.setLevel(level);

        OkHttpClient.Builder newClient = new OkHttpClient.Builder();
        newClient.addInterceptor(httpLoggingInterceptor);

        TimeUnit unit = TimeUnit.SECONDS;
        if (unit == null) {
            throw new IllegalArgumentException("unit == null");
        }
        // 120 seconds becomes 120000 ms, well inside the int range the checks below require.
        long longTimeoutMillis = unit.toMillis(120L);
        if (longTimeoutMillis > 2147483647L) {
            throw new IllegalArgumentException("Timeout too large.");
        }
        if (longTimeoutMillis == 0L) {
            throw new IllegalArgumentException("Timeout too small.");
        }
        newClient.readTimeout(longTimeoutMillis, TimeUnit.MILLISECONDS);

        TimeUnit shortUnit = TimeUnit.SECONDS;
        if (shortUnit == null) {
            throw new IllegalArgumentException("unit == null");
        }
        // Connect timeout: 10 seconds, i.e. 10000 ms.
        long shortTimeoutMillis = shortUnit.toMillis(10L);
        if (shortTimeoutMillis > 2147483647L) {
            throw new IllegalArgumentException("Timeout too large.");
        }
        if (shortTimeoutMillis == 0L) {
            throw new IllegalArgumentException("Timeout too small.");
        }
        newClient.connectTimeout(shortTimeoutMillis, TimeUnit.MILLISECONDS);

        // Added after the logging interceptor, which therefore sees each request before the key
        // and token headers are attached.
        newClient.addInterceptor(new ApiKeyInterceptor(this, userToken));

        // Gson with its default settings, lenient.
        Gson engine = new GsonBuilder().setLenient().create();

        Retrofit.Builder builder = new Retrofit.Builder();

        // Decrypt the stored base URL, unless the system property vehicle.api.url names the server
        String encrypted = encryptBaseUrl;
        String unencryptedBaseUrl = System.getProperty("vehicle.api.url");
        if (unencryptedBaseUrl == null) try {
            byte[] ivBytes = "encryptionIntVec".getBytes("UTF-8");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
            byte[] keyBytes = "YOUR_AES_KEY_16B".getBytes("UTF-8");
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(2, secretKey, ivParameterSpec);
            // The field is Base64-decoded first, then decrypted with AES/CBC and the fixed key and
            // IV; a padding or key mismatch lands in the catch.
            byte[] stringBytes = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            unencryptedBaseUrl = new String(stringBytes);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure falls through to the null check below, so construction throws
            // NullPointerException rather than continuing without a URL.
            unencryptedBaseUrl = null;
        }

        if (unencryptedBaseUrl == null) {
            throw new NullPointerException("baseUrl == null");
        }
        HttpUrl baseUrl = HttpUrl.parse(unencryptedBaseUrl);
        if (baseUrl == null) {
            throw new IllegalArgumentException(TextHelper.concatPair("Illegal URL: ", unencryptedBaseUrl));
        }
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException(TextHelper.concat("baseUrl must end in /: ", baseUrl));
        }
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create(engine));
        builder.client(newClient.build());

        // build() must follow baseUrl, which Retrofit requires; the interface proxy is then
        // created from the finished instance.
        this.retrofit = builder.build();
        service = this.retrofit.create(VehicleApi.class);
    }
}
