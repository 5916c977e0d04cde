package app.pool;

import java.util.ArrayList;

public class ListFactory implements FactoryPools.Factory {
    @Override
    public Object newInstance() {
        return new ArrayList();
    }
}
