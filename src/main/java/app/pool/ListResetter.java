/*
 * Reset callback that clears a list so a pooled list comes back empty.
 */
package app.pool;

import java.util.List;

public class ListResetter implements FactoryPools.ResetCallback<List<?>> {


    @Override
    public void reset(List<?> list) {
        list.clear();
    }
}
