/*
 * Mutable holder of the string monthsList, exposed through getQuestion and setQuestion, plus two
 * ints, type and update; the no-argument constructor leaves the string null and both ints zero.
 */
package com.soldazo.dune.indiagk.dataholder;

public class SolvedQuestionPaperHeaderHolder
{
	private String monthsList;
	private int type;
	private int update;

	public SolvedQuestionPaperHeaderHolder()
	{

	}

	/**
	 * Arguments are stored in the order string, type, update; both ints share a type, so swapping
	 * them compiles unnoticed.
	 */
	public SolvedQuestionPaperHeaderHolder(String monthsList, int type, int update)
	{
		this.monthsList = monthsList;
		this.type = type;
		this.update = update;
	}

	public String getQuestion()
	{
		return monthsList;
	}

	public void setQuestion(String monthsList)
	{
		this.monthsList = monthsList;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public int getUpdate()
	{
		return update;
	}

	public void setUpdate(int update)
	{
		this.update = update;
	}
}
