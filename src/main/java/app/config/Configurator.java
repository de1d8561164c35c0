package app.config;

import androidx.annotation.NonNull;

import app.config.b_2;

/**
 * configure returns nothing, so its effect must go through the given builder.
 */
public interface Configurator {
    /**
     * Configures the given builder.
     *
     * @param builder The builder to configure.
     */
    void configure(@NonNull b_2<?> builder);
}
