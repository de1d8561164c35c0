// Stand-in for the AppLovin SDK's AppLovinSdkUtils (not served here): only its Size type, which
// MaxAdFormat.getAdaptiveSize returns.
package com.applovin.sdk;

public class AppLovinSdkUtils {
    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
