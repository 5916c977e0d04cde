package app.billing.launch;

import r.d.b.u.g;

public class RemoteConfigs {

    public g client;
    public static RemoteConfigs instance;


    public static RemoteConfigs getInstance(){
        if(instance == null){
            instance = new RemoteConfigs();

        }

        return instance;
    }
}
