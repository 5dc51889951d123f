/*
 * Pairs the running application with its profile key; both are fixed at construction.
 */
package unnamed;

import com.kakiradios.italie.MyApplication;

/** The app's profile under its profile key. */
public final class AppProfile {
   public final MyApplication application;
   public final String profileKey;

   public AppProfile(MyApplication application, String profileKey) {
      this.application = application;
      this.profileKey = profileKey;
   }
}
