/*
 * Mutable holder for a single question string, set by the one-argument constructor or setQuestion
 * and null otherwise.
 */
package com.soldazo.dune.indiagk.dataholder;

public class QuestionListHolder
{
	private String questionList;

	public QuestionListHolder()
	{

	}

	public QuestionListHolder(String questionList)
	{
		this.questionList = questionList;
	}

	public String getQuestion()
	{
		return questionList;
	}

	public void setQuestion(String questionList)
	{
		this.questionList = questionList;
	}
}
