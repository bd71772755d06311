/*
 * Builds an absolute endpoint address by appending the shared host, then a path, to the caller's
 * builder.
 */
package album;

import app.http.BaseRequest;

/**
 * 拼接接口地址
 */
public abstract class ApiPath {
  public static String buildUrl(StringBuilder url, String path) {
    url.append(BaseRequest.getHost()).append(path);
    return url.toString();
  }
}
