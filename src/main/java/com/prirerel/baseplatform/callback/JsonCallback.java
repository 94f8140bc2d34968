package com.prirerel.baseplatform.callback;

/**
 * 接口应答按匿名子类声明的类型解析（如 ResponseBean&lt;LoginBean&gt;）
 */
public abstract class JsonCallback<T> extends BasicConfigCallback<T> {
}
