/*
 * Declares an app widget provider that overrides nothing, keeping AppWidgetProvider's default
 * handling.
 */
package com.rennoto.rtovehicalinformation.AppComp;

import android.appwidget.AppWidgetProvider;

public class WidgetProviderr extends AppWidgetProvider {
}
