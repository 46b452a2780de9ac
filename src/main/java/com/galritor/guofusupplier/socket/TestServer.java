package com.galritor.guofusupplier.socket;

/**
 * Placeholder for the developer's local socket test server; TestActivity only declares a field of it.
 */
public class TestServer {
}
