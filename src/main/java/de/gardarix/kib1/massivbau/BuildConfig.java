package de.gardarix.kib1.massivbau;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
