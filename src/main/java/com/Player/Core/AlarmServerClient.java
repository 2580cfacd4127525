/*
 * Wraps a native alarm push session behind one shared instance. startAlarmServer opens a session
 * and keeps its handle, getAlarmServerMsg and queryAlarmServerState poll it, and stopAlarmServer
 * closes it. The four session methods lock on the instance and treat a zero handle as no open
 * session.
 */
package com.Player.Core;

import com.Player.Source.TAlarmPushInfor;
import com.stream.NewAllStreamParser;

public class AlarmServerClient {

    //----------------推送服务----------------------------------
    public static AlarmServerClient alarmServerClient;

    /**
     * Builds the instance on first use and returns that same object on later calls.
     */
    public static AlarmServerClient getInstanse() {
        if (alarmServerClient == null)
            alarmServerClient = new AlarmServerClient();
        return alarmServerClient;
    }

    NewAllStreamParser streamParser = new NewAllStreamParser();
    /**
     * Native session handle; zero means no session is open, and the getters return null or -1
     * while it is zero.
     */
    public long handle;

    //推送服务开始
    public synchronized boolean startAlarmServer(String ServerAddr, int serverPort, String userName, int ClientType, String ClientId, String ClientOwner, String ClientLanguage, String ClientCustomFlag){
        // Closes any earlier session first; since that also nulls streamParser, the check below
        // always builds a fresh parser.
        stopAlarmServer();
        if(streamParser==null)
            streamParser = new NewAllStreamParser();
        handle = streamParser.startAlarmServer(ServerAddr, serverPort,userName,ClientType, ClientId, ClientOwner, ClientLanguage, ClientCustomFlag);
        if(handle!=0){
            return true;
        }else{
            return false;
        }
    }
    //获取推送服务消息
    public synchronized TAlarmPushInfor getAlarmServerMsg(){
        if(handle!=0 && streamParser!=null){
            return streamParser.getAlarmServerMsg(handle);
        }else{
            return null;
        }
    }
    //查询推送服务状态，未启动时返回-1
    public synchronized int  queryAlarmServerState(){
        if(handle!=0 && streamParser!=null){
            return streamParser.queryAlarmServerState(handle);
        }else{
            return -1;
        }
    }
    //关闭推送服务
    public synchronized void stopAlarmServer(){
        if(handle!=0 && streamParser!=null){
            streamParser.stopAlarmServer(handle);
        }
        // Dropping the parser here is why startAlarmServer has to recreate it on every start.
        streamParser = null;
        handle = 0;
    }
}
