/*
 * Task record holding an id, given through the one-argument constructor, and a name.
 */
package com.elsavan.ibk.business.task.entity;

/**
 * @description: 任务信息
 **/
public class TaskInfo {
    private String id ;
    private String name;

    public TaskInfo(){}
    public TaskInfo(String id){
        this.id = id;
    }

    public void save(){

    }
}
