// Stand-in for the runtime that the data store helpers were written for: the list that the
// dynamic cursors take the values of their IN lists from.
package com.genexus;

import java.util.ArrayList;

public class GXSimpleCollection<T> extends ArrayList<T>
{
}
