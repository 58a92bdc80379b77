package app.listeners;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_ExitActivity;

/**
 * A listener whose callback does nothing.
 */
public class EmptyAdListener extends sb.k_2.a_2 {

    public EmptyAdListener(S_ExitActivity activity) {
    }

    @Override
    public void a() {
    }
}
