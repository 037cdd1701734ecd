/*
 * Holds the single title string shown in a home list row. Both constructors leave it settable
 * later.
 */
package com.lanrovel.farsihaber.model;

public class Hikaye {
    private String baslik;

    public Hikaye(){

    }
    public Hikaye(String baslik){
        setBaslik(baslik);
    }
    public String getBaslik(){
        return baslik;
    }
    public void setBaslik(String baslik){
        this.baslik=baslik;
    }
}
