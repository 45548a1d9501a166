package app.layout;

/** A window's layout, as it changed. */
public final class LayoutInfo {
}
