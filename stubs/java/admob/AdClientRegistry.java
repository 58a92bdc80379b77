// Stand-in for Google Mobile Ads (not the real SDK): the SDK's client registry singleton and its
// factory of native ad loader builders.
package admob;

import android.content.Context;

public final class AdClientRegistry {

    public static final AdClientRegistry instance = new AdClientRegistry();

    public final BuilderFactory builderFactory = new BuilderFactory();

    private AdClientRegistry() {
    }

    public static final class BuilderFactory {

        public LoaderBuilder newBuilder(Context context, String adUnitId, AdapterFactory adapterFactory) {
            return new LoaderBuilder();
        }
    }
}
