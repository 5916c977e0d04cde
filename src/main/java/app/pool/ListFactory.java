/*
 * Factory that supplies a new empty ArrayList whenever a pool has none to hand out.
 */
package app.pool;

import java.util.ArrayList;
import java.util.List;

public class ListFactory implements FactoryPools.Factory<List<Object>> {
    @Override
    public List<Object> newInstance() {
        return new ArrayList<>();
    }
}
