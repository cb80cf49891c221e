// Stand-in for the runtime that the data store helpers were written for: the HTTP context that
// is handed through to getDynamicStatement. Nothing is called on it.
package com.genexus;

public interface IHttpContext
{
}
