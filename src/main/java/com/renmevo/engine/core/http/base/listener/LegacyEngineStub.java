/*
 * Deprecated class with no members or behavior.
 */
package com.renmevo.engine.core.http.base.listener;

@Deprecated
public class LegacyEngineStub {
}
