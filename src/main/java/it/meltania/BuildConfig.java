package it.meltania;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
