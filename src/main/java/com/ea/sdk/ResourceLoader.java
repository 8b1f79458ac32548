package com.ea.sdk;

/**
 * Supplies a resource's bytes by id, for the sound manager.
 */
public interface ResourceLoader {
	public byte[] loadResource(int id);
}
