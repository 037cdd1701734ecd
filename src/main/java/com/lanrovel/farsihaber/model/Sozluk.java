/*
 * One dictionary pair holding a Persian term and its Turkish meaning. The two-argument constructor
 * goes through the setters, and the no-argument one leaves both fields null.
 */
package com.lanrovel.farsihaber.model;

public class Sozluk {
    private String fars;
    private String turk;

    public Sozluk(){

    }
    public Sozluk(String fars,String turk){
        setFars(fars);
        setTurk(turk);
    }
    public String getFars(){
        return fars;
    }
    public void setFars(String fars){
        this.fars=fars;
    }
    public String getTurk(){
        return turk;
    }
    public void setTurk(String turk){
        this.turk=turk;
    }
}
