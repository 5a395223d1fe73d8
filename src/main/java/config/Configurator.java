package config;

/**
 * Marks a builder that encoders are registered on.
 */
public interface Configurator<T> {
}
