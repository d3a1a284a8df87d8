/*
 * Empty abstract base type shared by result classes such as ApiResult.
 */
package com.calrolin.framework.net;

public abstract class BaseResult {

}
