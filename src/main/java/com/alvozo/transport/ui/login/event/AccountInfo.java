package com.alvozo.transport.ui.login.event;

/**
 * An entry chosen in a dictionary dialog.
 */
public class AccountInfo {

    /**
     * Code of the dictionary the entry comes from
     */
    private String dictionaryCode;

    /**
     * Position of the entry in the dictionary
     */
    private int position;

    /**
     * Name of the entry, as shown on its button
     */
    private String entryName;

    public String getDictionaryCode() {
        return dictionaryCode;
    }

    public void setDictionaryCode(String dictionaryCode) {
        this.dictionaryCode = dictionaryCode;
    }

    /**
     * A plain int with no range check here; an unset instance reports 0.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }
}
