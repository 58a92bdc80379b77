package d;

/**
 * Runnable that hands the stored c_2 to the static c_2.a when run.
 */
public class b_2 implements Runnable {
    public final c_2 a;

    public b_2(c_2 onBackPressedCallback) {
        a = onBackPressedCallback;
    }

    @Override
    public void run() {
        c_2.a(a);
    }
}
