package network;

/**
 * Module the singleton component is built with; the network objects it stands for are built by the
 * component's providers (DependencyProvider ids 22 to 66).
 */
public final class NetworkModule {
}
