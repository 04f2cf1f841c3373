/*
 * Maps the task reply as a list of tasks, each holding a list of Info progress entries. Because
 * finish, total and state are all strings, a progress ratio such as finish over total needs
 * parsing first.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

/**
 * Reply of /Api/GetUserTaskResponse: task progress.
 */
public class TaskBean {
    public List<Task> data;

    public List<Task> getData() {
        return data;
    }

    public class Task {
        public List<Info> info;

        public List<Info> getInfo() {
            return info;
        }

        public class Info {
            public String finish;
            public String total;
            public String state;

            public String getFinish() {
                return finish;
            }

            public String getTotal() {
                return total;
            }

            public String getState() {
                return state;
            }
        }
    }
}
