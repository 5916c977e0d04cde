package app.pool;

import java.util.List;

public class ListResetter implements FactoryPools.ResetCallback {


    @Override
    public void reset(Object object) {
        ((List)object).clear();
    }
}
