/*
 * Runnable that passes the stored splash screen to S_SplashScreen.openNextScreen when it runs, so
 * the move to the next screen can be scheduled rather than done at once.
 */
package app.listeners;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_SplashScreen;

public class SplashScreenRunnable implements Runnable {

    public final S_SplashScreen screen;

    public SplashScreenRunnable(S_SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {

        S_SplashScreen.openNextScreen(screen);

    }
}
