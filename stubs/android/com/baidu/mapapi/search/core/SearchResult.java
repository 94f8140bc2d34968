// Stand-in for the Baidu map SDK's SearchResult (not served here): the error code of a search answer.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR }

    public ERRORNO error;
}
