/*
 * A plain value object: every field is set once by the constructor and afterwards only read
 * through the getters, so an entry keeps the status its row had when the entry was built.
 */
package com.game.scoutsoccer.database;

/**
 * One row of the questions table (its id is not kept): the clue, its answer, the situation (1 open,
 * 0 locked) and the level number.
 */
public class LevelEntry {
    private String clue;
    private String answer;
    private int status;
    private int number;

    public LevelEntry(int id, String clue, String answer, int status, int number) {
        this.clue = clue;
        this.answer = answer;
        this.status = status;
        this.number = number;
    }

    public String getClue() {
        return clue;
    }

    public String getAnswer() {
        return answer;
    }

    public int getStatus() {
        return status;
    }

    public int getNumber() {
        return number;
    }
}
