package com.hihonor.config.inspector;

/**
 * @ClassName IInspector
 * @Description url检查器
 */
public interface IInspector {
  /**
   * Returns true when the value is allowed by this inspector.
   */
  boolean isValid(String value);
}
