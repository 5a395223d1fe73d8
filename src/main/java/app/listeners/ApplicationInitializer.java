/*
 * Declares a single hook that receives the Application to set it up.
 */
package app.listeners;

import com.dratara.route.finder.location.directions.tracker.maps.navigation.Application;

public interface ApplicationInitializer {
    void init(Application app);
}
