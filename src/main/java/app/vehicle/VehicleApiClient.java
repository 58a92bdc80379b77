package app.vehicle;

import Hc.C_2;
import Hc.H_2;

import Lb.g_2;

import Vc.D_2;
import Vc.E_2;
import Vc.f_2;
import Vc.n_2;
import Vc.u_2;

import android.util.Base64;

import app.util.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mc.F_2;
import mc.I_2;
import mc.i_2;
import mc.p_2;

import oc.r_2;

/**
 * Builds the HTTP client and the service at construction; service is ready once the constructor
 * returns.
 */
public class VehicleApiClient {
    public VehicleApi service;
    public E_2 retrofit;
    public String encryptBaseUrl ="rDgl1OVbz/Azf6UGRG8oQkxfGlrCHzv2dJYmlFNQae/mZda7CzxZjM5hdKQlytCb";


    /**
     * Only userToken is used; str is ignored.
     */
    public VehicleApiClient(String userToken, String str) {
        Nc.a_2 httpLoggingInterceptor = new Nc.a_2();
        Nc.a_2.a_3 level = Nc.a_2.a_3.BODY;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        httpLoggingInterceptor.c = level;

        H_2 baseClient = new H_2(new H_2.a_2());
        H_2.a_2 newClient = new H_2.a_2(baseClient);
        newClient.e.add(httpLoggingInterceptor);

        TimeUnit unit = TimeUnit.SECONDS;
        if (unit == null) {
            throw new IllegalArgumentException("unit == null");
        }
        // 120 seconds becomes 120000 ms, which must fit in an int and be non-zero before the cast.
        long longTimeoutMillis = unit.toMillis(120L);
        if (longTimeoutMillis > 2147483647L) {
            throw new IllegalArgumentException("Timeout too large.");
        }
        if (longTimeoutMillis == 0L) {
            throw new IllegalArgumentException("Timeout too small.");
        }
        newClient.w = (int) longTimeoutMillis;

        TimeUnit shortUnit = TimeUnit.SECONDS;
        if (shortUnit == null) {
            throw new IllegalArgumentException("unit == null");
        }
        // 10 seconds becomes 10000 ms, checked the same way before narrowing.
        long shortTimeoutMillis = shortUnit.toMillis(10L);
        if (shortTimeoutMillis > 2147483647L) {
            throw new IllegalArgumentException("Timeout too large.");
        }
        if (shortTimeoutMillis == 0L) {
            throw new IllegalArgumentException("Timeout too small.");
        }
        newClient.v = (int) shortTimeoutMillis;

        // Added after the logging interceptor, so interceptors run in the order they were added.
        newClient.e.add(new ApiKeyInterceptor(this, userToken));

        r_2 platform = r_2.a;

        F_2 milliTime = F_2.DEFAULT;

        i_2 type = i_2.IDENTITY;

        HashMap classNamedClients = new HashMap<>();

        List<I_2> commonPrefix = new ArrayList<>();
        List<I_2> commonSuffix = new ArrayList<>();

        // Both source lists are empty here, so interceptors ends up empty; the reversals keep the
        // ordering rule if entries are added.
        List<I_2> interceptors = new ArrayList<>(commonPrefix.size() + commonSuffix.size() + 3);
        interceptors.addAll(commonPrefix);
        Collections.reverse(interceptors);

        List<I_2> reversedSuffix = new ArrayList<>(commonSuffix);
        Collections.reverse(reversedSuffix);
        interceptors.addAll(reversedSuffix);
        p_2 engine = new p_2(
                platform,
                type,
                classNamedClients,
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                milliTime,
                null,
                2, 2,
                commonPrefix,
                commonSuffix,
                interceptors
        );

        E_2.a_2 builder = new E_2.a_2();

        // Decrypt the stored base URL
        String encrypted = encryptBaseUrl;
        String unencryptedBaseUrl;
        try {
            byte[] ivBytes = "encryptionIntVec".getBytes("UTF-8");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
            byte[] keyBytes = "YOUR_AES_KEY_16B".getBytes("UTF-8");
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // Mode 2 is Cipher.DECRYPT_MODE; the IV and key strings are 16 bytes each, as AES-128
            // CBC needs.
            cipher.init(2, secretKey, ivParameterSpec);
            byte[] stringBytes = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            unencryptedBaseUrl = new String(stringBytes);
        } catch (Exception e) {
            e.printStackTrace();
            // Any decryption failure leaves the URL null, and the next check then throws instead
            // of continuing.
            unencryptedBaseUrl = null;
        }

        g_2.a((Object) unencryptedBaseUrl, "baseUrl == null");
        C_2 baseUrl = C_2.c(unencryptedBaseUrl);
        if (baseUrl == null) {
            throw new IllegalArgumentException(TextHelper.concatPair("Illegal URL: ", unencryptedBaseUrl));
        }
        g_2.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.g;
        // A base URL must end in "/", which shows up as a final empty path segment; without it
        // relative paths like vehicle_info would resolve wrongly.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException(TextHelper.concat("baseUrl must end in /: ", baseUrl));
        }
        D_2 baseUrlHolder = new D_2(builder, baseUrl);
        g_2.a(baseUrlHolder, "baseUrl == null");
        builder.b = baseUrlHolder;

        n_2 converterFactory = new n_2(engine);
        List<f_2.a_2> converterFactories = builder.c;
        g_2.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);

        H_2 client = new H_2(newClient);
        g_2.a(client, "client == null");
        g_2.a(client, "factory == null");
        builder.a = client;

        if (builder.b == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Hc.g_2.a_2 callFactory = builder.a;
        // Falls back to a default client when none was set; here one always was, so the fallback
        // never runs.
        Hc.g_2.a_2 resolvedCallFactory = callFactory == null ? new H_2(new H_2.a_2()) : callFactory;
        List adapterFactories = new ArrayList<>(builder.d);
        // The default call adapter is appended last, so any adapters registered earlier are tried
        // first.
        adapterFactories.add(u_2.a.a(builder.e));
        ArrayList factories = new ArrayList<>(builder.c);
        Vc.a_2 resolvedBaseUrl = builder.b;
        Executor executor = builder.e;
        boolean validate = builder.f;

        this.retrofit = new E_2(resolvedCallFactory, resolvedBaseUrl, factories, adapterFactories, executor, validate);
        service = this.retrofit.a(VehicleApi.class);
    }
}
