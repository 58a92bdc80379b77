/*
 * Before each draw, copies the button's rotation into the controller when it changed. On API 19
 * only, it also sets the view's layer type from that rotation.
 */
package ui.fab;

import android.os.Build;
import android.view.ViewTreeObserver;

public class FabRotationListener implements ViewTreeObserver.OnPreDrawListener
{
    public final FabController controller;

    public FabRotationListener(FabController fabController)
    {
        this.controller = fabController;
    }

    @Override
    public boolean onPreDraw()
    {
        float rotation = this.controller.view.getRotation();
        if (this.controller.rotation != rotation)
        {
            this.controller.rotation = rotation;
            if (Build.VERSION.SDK_INT == 19)
            {
                if (this.controller.rotation % 90.0f != 0.0f)
                {
                    // Layer type 1 is software and 0 is none, e.g. 45 degrees picks 1 and 180
                    // picks 0.
                    if (this.controller.view.getLayerType() != 1)
                    {
                        this.controller.view.setLayerType(1, null);
                    }
                }
                else if (this.controller.view.getLayerType() != 0)
                {
                    this.controller.view.setLayerType(0, null);
                }
            }
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
