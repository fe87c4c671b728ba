/*
 * Mutable holder pairing the string monthsList, read and written through getQuestion and
 * setQuestion, with an int notes1ID that is zero after the no-argument constructor.
 */
package com.soldazo.dune.indiagk.dataholder;

public class IndiaGKNotes1ListHolder
{
	private String monthsList;
	private int notes1ID;

	public IndiaGKNotes1ListHolder()
	{

	}

	public IndiaGKNotes1ListHolder(String monthsList, int notes1ID)
	{
		this.monthsList = monthsList;
		this.notes1ID = notes1ID;
	}

	public String getQuestion()
	{
		return monthsList;
	}

	public void setQuestion(String monthsList)
	{
		this.monthsList = monthsList;
	}

	public int getNotes1ID()
	{
		return notes1ID;
	}

	public void setNotes1ID(int notes1ID)
	{
		this.notes1ID = notes1ID;
	}
}
