/*
 * Single-method contract for code that configures a given MainActivity.
 */
package app.main;

import com.ixvarex.zip.MainActivity;

public interface ActivityConfigurer {
    void configure(MainActivity activity);
}
