/*
 * Mutable holder pairing a question string with an int notes2ID. The two-argument constructor sets
 * both, and the no-argument constructor leaves them null and zero.
 */
package com.soldazo.dune.indiagk.dataholder;

public class IndiaGKNotes2ListHolder
{
	private String questionList;
	private int notes2ID;

	public IndiaGKNotes2ListHolder()
	{

	}

	/**
	 * Stores both arguments as given, with no check on null text or on the id value.
	 */
	public IndiaGKNotes2ListHolder(String questionList, int notes2ID)
	{
		this.questionList = questionList;
		this.notes2ID = notes2ID;
	}

	public String getQuestion()
	{
		return questionList;
	}

	public void setQuestion(String questionList)
	{
		this.questionList = questionList;
	}

	public int getNotes2ID()
	{
		return notes2ID;
	}

	public void setNotes2ID(int notes2ID)
	{
		this.notes2ID = notes2ID;
	}
}
