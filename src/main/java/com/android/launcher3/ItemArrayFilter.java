/*
 * Checks each item for null and keeps all of them only when mode is 0; any other mode leaves
 * filteredItems empty. A null items array also gives an empty filteredItems while items stays
 * null. findFirst returns the first kept item when its argument is 0, and null otherwise.
 */
package com.android.launcher3;

import java.util.ArrayList;
import java.util.Objects;

public class ItemArrayFilter {

  public final Placeholder items[];
  public final Placeholder filteredItems[];
  public final int mode;

  public ItemArrayFilter(Placeholder items[], int mode)
  {
      ArrayList<Placeholder> filteredItems = new ArrayList<>();
      if (items != null) {
          for (Placeholder item : items) {
              Objects.requireNonNull(item);
              // Only mode 0 matches any item.
              if (mode == 0) {
                  filteredItems.add(item);
              }
          }
      }

      this.items = items;
      this.filteredItems = filteredItems.toArray(new Placeholder[filteredItems.size()]);
      this.mode = mode;
  }

  public Placeholder findFirst(int m)
  {
      for (Placeholder item : filteredItems) {
          Objects.requireNonNull(item);
          if (m == 0) {
            return item;
          }
      }
      return null;
  }
}
