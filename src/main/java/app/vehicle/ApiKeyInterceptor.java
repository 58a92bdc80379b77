package app.vehicle;

import Hc.D_2;
import Hc.M_2;
import Hc.S_2;

import java.io.IOException;

/**
 * Adds a key header to every request, and a token header only when a token was given.
 */
public class ApiKeyInterceptor implements D_2 {
    public final String token;

    public ApiKeyInterceptor(VehicleApiClient vehicleApiClient, String token) {
        this.token = token;
    }

    @Override
    public S_2 a(D_2.a_2 chain) throws IOException {
        M_2.a_2 requestBuilder = chain.b().c();
        requestBuilder.c.a("key", "YOUR_API_KEY");
        // A null token leaves the token header out rather than sending an empty value.
        if (this.token != null) {
            requestBuilder.c.a("token", this.token);
        }

        return chain.a(requestBuilder.a());
    }
}
