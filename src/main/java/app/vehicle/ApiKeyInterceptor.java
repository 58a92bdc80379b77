/*
 * Adds a key header to every outgoing request and, when a token was given, a token header, then
 * passes the rebuilt request on down the OkHttp chain.
 */
package app.vehicle;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class ApiKeyInterceptor implements Interceptor {
    public final String token;

    public ApiKeyInterceptor(VehicleApiClient vehicleApiClient, String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.addHeader("key", "YOUR_API_KEY");
        // A null token sends the request with the key header alone.
        if (this.token != null) {
            requestBuilder.addHeader("token", this.token);
        }

        return chain.proceed(requestBuilder.build());
    }
}
