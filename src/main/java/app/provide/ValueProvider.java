package app.provide;

public interface ValueProvider extends inject.Provider {
}
