/*
 * Gives the app package its own entry class, inheriting everything from AppEntry.
 */
package air.com.TeldaVo.KStoreplus;

import air.com.adobe.appentry.AppEntry;

public class AIRAppEntry extends AppEntry
{
}
