/*
 * Abstract Serializable base type with serialVersionUID 1L and no members.
 */
package com.velsanex.pay.common.bean;

import java.io.Serializable;

/**
 * 所有bean的基类
 */
public abstract class AbstractBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
